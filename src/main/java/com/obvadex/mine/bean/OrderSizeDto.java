/*
 * Holds an untyped data object and three int values as public fields.
 */
package com.obvadex.mine.bean;

public class OrderSizeDto {
    public Object data;
    public int orderSize;
    public int activeRewardNum;
    public int activeType;
}
