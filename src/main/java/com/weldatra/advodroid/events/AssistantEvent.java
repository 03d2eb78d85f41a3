/*
 * Pairs an assistant event category with a result payload whose type T is chosen by the sender.
 */
package com.weldatra.advodroid.events;

public class AssistantEvent<T> {
    public EventType type;
    public T result;


   public AssistantEvent(EventType type, T result){
       this.type = type;
       this.result = result;

    }

    /**
     * The kind set here tells receivers how to read result.
     */
    public enum EventType{
        NOTIFICATION_DISMISS,
        TODO,
        ASSISTANT_COMMAND,
        INBOX_NOTIFICATION
    }
}
