package dev.architectury.event;

/** Stand-in for Architectury's EventResult: an event goes on (pass), or is stopped with the answer false. */
public enum EventResult {
    /**
     * Only pass and interrupt-false exist here; Architectury also has true and default interrupts.
     */
    PASS, INTERRUPT_FALSE;

    public static EventResult pass() { return PASS; }
    public static EventResult interruptFalse() { return INTERRUPT_FALSE; }
    public boolean isFalse() { return this == INTERRUPT_FALSE; }
}
