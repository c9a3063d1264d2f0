package app.messaging.ui;

public abstract class ComposeLambdas {
    /**
     * Only the first lambda is kept for callers; its key stays fixed so the composition can
     * recognise it.
     */
    public static final c0.b_2 contentLambda = new c0.b_2(false, 630046826, ThemedContentLambda.INSTANCE);

    static {
        // The second lambda instance is created but not stored.
        new c0.b_2(false, -1703958313, ReportImageContent.INSTANCE);
    }
}
