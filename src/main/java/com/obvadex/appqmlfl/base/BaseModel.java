/*
 * Empty common superclass for repositories and models; it holds no state.
 */
package com.obvadex.appqmlfl.base;

/**
 * Base of the repositories and models that view models hold.
 */
public class BaseModel {

    public BaseModel() {
    }
}
