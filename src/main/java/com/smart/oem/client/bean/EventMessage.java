package com.smart.oem.client.bean;

/**
 * An EventBus message: type is the event code (see Constant.EVENT_*), t what goes with it.
 */
public class EventMessage<T> {
    private int type;
    private T t;

    public EventMessage(int type, T t) {
        this.type = type;
        this.t = t;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public T getT() {
        return t;
    }

    public void setT(T t) {
        this.t = t;
    }

    /**
     * The payload as text ("" when there is none).
     */
    public String getMessage() {
        return t == null ? "" : t.toString();
    }

    @Override
    public String toString() {
        return "EventMessage{type=" + type + ", t=" + t + "}";
    }
}
