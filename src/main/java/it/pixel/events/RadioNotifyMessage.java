package it.pixel.events;

/**
 * A radio notice; operation 3 means the favourites changed.
 */
public class RadioNotifyMessage {

    private final int operation;

    public RadioNotifyMessage(int operation) {
        this.operation = operation;
    }

    public int getOperation() {
        return operation;
    }
}
