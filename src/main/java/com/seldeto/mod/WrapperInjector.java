/*
 * Declares the WrapperInjector class, which holds no fields or methods.
 */
package com.seldeto.mod;

public class WrapperInjector {

}
