/*
 * Holds a currency, a total and a list of priced entries, each with a req_id.
 */
package com.obvadex.integral.app.bean;

import java.util.List;

public class IntegralPriceListDto {
    public String currency;
    public int total;
    public List<PriceBean> list;

    public static class PriceBean {
        public String req_id;
        public int price;
    }
}
