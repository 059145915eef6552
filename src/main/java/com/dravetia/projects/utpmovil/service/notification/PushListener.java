/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.dravetia.projects.utpmovil.service.notification;

public class PushListener {
}
