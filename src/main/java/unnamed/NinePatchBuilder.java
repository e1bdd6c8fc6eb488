/*
 * Builds an Android NinePatch, or a NinePatchDrawable, from a bitmap and stretch ranges recorded
 * with addXDivision and addYDivision. toDrawable calls toNinePatch, which calls buildChunk to
 * serialize the ranges into the native-order byte chunk the NinePatch constructor takes. Ranges
 * are kept as flat start/end pairs in two lists, and buildChunk adds a whole-bitmap range to any
 * axis left empty.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.drawable.NinePatchDrawable;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Iterator;

import subarea.liveable.ideat.RecognizedRecordHistoryCellDelegate;

public final class NinePatchBuilder {

	public transient float scaleHint;

	public transient char markChar;

	public transient long timeMark;

	public final Bitmap bitmap;

	public final Resources resources;

	public final int width;

	public final int height;

	/**
	 * Flat list of x boundaries, read in pairs of start and end column.
	 */
	public final ArrayList<Integer> xDivisions;

	public final ArrayList<Integer> yDivisions;

	public NinePatchBuilder(Resources resources, Bitmap bitmap) {
		this.width = bitmap.getWidth();
		this.height = bitmap.getHeight();
		this.bitmap = bitmap;
		this.resources = resources;
		this.xDivisions = new ArrayList<>();
		this.yDivisions = new ArrayList<>();
	}

	public long computeHash(float x, float y) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return 1L;
	}

	public int patchFlags() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		return 1;
	}

	public void setStamp(long stamp) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
	}

	public byte[] buildChunk() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		ArrayList<Integer> arrayList = this.xDivisions;
		// An empty axis becomes one range covering the whole bitmap, and these defaults stay in
		// the list, so ranges added after a first build come after them.
		if (arrayList.size() == 0) {
			arrayList.add(Integer.valueOf(0));
			arrayList.add(Integer.valueOf(this.width));
		}
		ArrayList<Integer> arrayList2 = this.yDivisions;
		if (arrayList2.size() == 0) {
			arrayList2.add(Integer.valueOf(0));
			arrayList2.add(Integer.valueOf(this.height));
		}
		// Size in ints: one header int of four bytes, seven zero ints, every x and y boundary, and
		// nine colour ints. Example: a 100x50 bitmap with no ranges gives (2+8+2+9)*4 = 84 bytes.
		ByteBuffer order = ByteBuffer.allocate((arrayList.size() + 8 + arrayList2.size() + 9) * 4).order(ByteOrder.nativeOrder());
		order.put((byte) 1);
		// Each division count is stored in a single byte, so a count above 127 becomes a negative
		// byte.
		order.put((byte) arrayList.size());
		order.put((byte) arrayList2.size());
		// Colour count, matching the nine ints of 1 written at the end.
		order.put((byte) 9);
		// Seven zero ints follow the four header bytes and fill the fixed part of the chunk before
		// the boundary lists.
		order.putInt(0);
		order.putInt(0);
		order.putInt(0);
		order.putInt(0);
		order.putInt(0);
		order.putInt(0);
		order.putInt(0);
		Iterator<Integer> it = arrayList.iterator();
		while (it.hasNext()) {
			order.putInt(it.next().intValue());
		}
		Iterator<Integer> it2 = arrayList2.iterator();
		while (it2.hasNext()) {
			order.putInt(it2.next().intValue());
		}
		// One colour value for each of the nine slots declared in the header byte.
		for (int i = 0; i < 9; i++) {
			order.putInt(1);
		}
		return order.array();
	}

	public NinePatchDrawable toDrawable() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		NinePatch ninePatch = toNinePatch();
		if (ninePatch != null) {
			return new NinePatchDrawable(this.resources, ninePatch);
		}
		return null;
	}

	public NinePatch toNinePatch() {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		byte[] chunk = buildChunk();
		NinePatch ninePatch = null;
		Bitmap bitmap = this.bitmap;
		if (bitmap != null) {
			ninePatch = new NinePatch(bitmap, chunk, null);
		}
		return ninePatch;
	}

	/**
	 * Stores start and stop as given, unlike addYDivision, which takes a length, and returns this
	 * for chaining.
	 */
	public NinePatchBuilder addXDivision(int start, int stop) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		this.xDivisions.add(Integer.valueOf(start));
		this.xDivisions.add(Integer.valueOf(stop));
		return this;
	}

	/**
	 * The second argument is a length, so top 10 with size 20 records the pair 10 and 30.
	 */
	public NinePatchBuilder addYDivision(int top, int size) {
		RecognizedRecordHistoryCellDelegate.mihaaBoo = RecognizedRecordHistoryCellDelegate.mihaaBoo;
		this.yDivisions.add(Integer.valueOf(top));
		this.yDivisions.add(Integer.valueOf(top + size));
		return this;
	}
}
