// Stand-in for CameraX's ImageProxy: a captured JPEG image with the rotation that turns it upright.
package core;

import java.nio.ByteBuffer;

public final class ImageProxy {
	private final byte[] jpeg;
	private final ImageInfo info;
	private boolean closed;

	public ImageProxy(byte[] jpeg, int rotationDegrees) {
		this.jpeg = jpeg;
		this.info = new ImageInfo(rotationDegrees);
	}

	public ImageInfo getImageInfo() {
		return this.info;
	}

	/** One plane holding the JPEG bytes. */
	public PlaneProxy[] getPlanes() {
		if (this.closed) {
			throw new IllegalStateException("Image is already closed");
		}
		return new PlaneProxy[]{new PlaneProxy(ByteBuffer.wrap(this.jpeg))};
	}

	public void close() {
		this.closed = true;
	}

	public static final class PlaneProxy {
		private final ByteBuffer buffer;

		PlaneProxy(ByteBuffer buffer) {
			this.buffer = buffer;
		}

		public ByteBuffer getBuffer() {
			return this.buffer;
		}
	}
}
