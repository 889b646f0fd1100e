// Stand-in for Lottie's LottieComposition: its first and last frame.
package composition;

public class Composition {
    public final float startFrame;
    public final float endFrame;

    public Composition(float startFrame, float endFrame) {
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public float getDurationFrames() {
        return endFrame - startFrame;
    }
}
