/*
 * Field-less marker event; its type alone signals a successful login.
 */
package com.weldatra.advodroid.events;

public class LoginSuccessfulEvent {
    public LoginSuccessfulEvent() {
    }
}
