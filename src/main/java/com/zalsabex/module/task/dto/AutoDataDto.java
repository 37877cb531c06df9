/*
 * Holds only an int id.
 */
package com.zalsabex.module.task.dto;

public class AutoDataDto {
    public int id;
}
