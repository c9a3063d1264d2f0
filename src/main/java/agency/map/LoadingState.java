/*
 * Map state holding the camera position being loaded; equality, hash and text all come from that
 * position, so two loading states at one position are equal.
 */
package agency.map;

import maps.CameraPositionWrapper;

public final class LoadingState implements MapState {
    public final CameraPositionWrapper cameraPosition;

    public LoadingState(CameraPositionWrapper cameraPositionWrapper) {
        this.cameraPosition = cameraPositionWrapper;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LoadingState) && this.cameraPosition.equals(((LoadingState) obj).cameraPosition);
    }

    public final int hashCode() {
        return this.cameraPosition.hashCode();
    }

    public final String toString() {
        return "Loading(cameraPosition=" + this.cameraPosition + ")";
    }
}
