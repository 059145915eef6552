/*
 * Declares an empty class with no fields or methods.
 */
package com.dravetia.projects.utpmovil.request;

public class ReceiverCookiesInterceptor {
}
