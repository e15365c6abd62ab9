/*
 * Per-thread holder of a matrix (type 0), a path (type 1) or a three-double array; the path is
 * reset on each get so callers never see another call's contours.
 */
package app.drawing;

import android.graphics.Matrix;
import android.graphics.Path;

public final class ThreadLocalMatrixPath extends ThreadLocal {
	public final int type;
	
	public ThreadLocalMatrixPath(int type) {
		super();
		this.type = type;
	}
	
	public Path getPath() {
		final Path path = (Path) super.get();
		path.reset();
		
		return path;
	}
	
	@Override
	public final Object initialValue() {
		switch (type) {
			case 0: {
				return new Matrix();
			}
			case 1: {
				return new Path();
			}
			default: {
				return new double[3];
			}
		}
	}
	
	@Override
	public Object get() {
		switch (type) {
			case 1: {
				return getPath();
			}
			default: {
				return super.get();
			}
		}
	}
}
