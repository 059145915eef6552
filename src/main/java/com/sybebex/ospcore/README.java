/*
 * Declares an empty class with no fields or methods.
 */
package com.sybebex.ospcore;

public class README {}
