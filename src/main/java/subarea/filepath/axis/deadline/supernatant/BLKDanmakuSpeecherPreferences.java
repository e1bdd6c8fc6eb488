/*
 * A flow layout container that inflates the mihaa_layout_v_left resource into itself as its child
 * content when constructed.
 */
package subarea.filepath.axis.deadline.supernatant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.nown.ciefq.R;

import subarea.filepath.frames.recoginition.fitsize.PgcSizeAlignedFlowLayoutLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BLKDanmakuSpeecherPreferences extends PgcSizeAlignedFlowLayoutLayout {
	public BLKDanmakuSpeecherPreferences(Context context) {
		this(context, null);
	}

	/**
	 * Kotlin-style default-argument constructor: when bit 2 of mark is set, attrs counts as
	 * omitted and null is passed on instead.
	 */
	public BLKDanmakuSpeecherPreferences(Context context, AttributeSet attrs, int mark, DefaultConstructorMarker marker) {
		this(context, (mark & 2) != 0 ? null : attrs);
	}

	public BLKDanmakuSpeecherPreferences(Context context, AttributeSet attrs) {
		super(context, attrs, 0, 4, null);
		View.inflate(context, R.layout.mihaa_layout_v_left, this);
	}
}
