package com.dravetia.projects.utpmovil.model.response.core;

/**
 * Answer to saving, updating or deleting a calendar event; nothing beyond the envelope is read.
 */
public class NotificationResponse extends BaseResponse {
}
