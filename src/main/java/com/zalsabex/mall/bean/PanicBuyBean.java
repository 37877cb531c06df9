/*
 * Holds one skin's id, name, price and stock, all plain fields.
 */
package com.zalsabex.mall.bean;

public class PanicBuyBean {
    public int skinId;
    public String name;
    public int price;
    public int stock;
}
