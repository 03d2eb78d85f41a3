/*
 * Field-less marker event; receivers react to its type alone, as no details are carried.
 */
package com.weldatra.advodroid.events;

public class SomethingWentWrongEvent {

    public SomethingWentWrongEvent(){
    }

}
