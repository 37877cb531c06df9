/*
 * Holds a diamond amount and a type string as public fields.
 */
package com.obvadex.mine.bean;

public class DiamondDto {
    public int diamond;
    public String type;
}
