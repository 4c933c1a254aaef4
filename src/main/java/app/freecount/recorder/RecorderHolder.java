/*
 * Holds one Recorder, fixed at construction in a final field.
 */
package app.freecount.recorder;

public final class RecorderHolder {
    public final Recorder recorder;

    public RecorderHolder(Recorder recorder) {
        this.recorder = recorder;
    }
}
