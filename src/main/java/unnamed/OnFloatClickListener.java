package unnamed;

import subarea.filepath.axis.deadline.supernatant.transcode.RedMineTableCellView;

/** A tap on a floating view (a touch that ended without dragging it). */
public interface OnFloatClickListener {
    void onClick(RedMineTableCellView view);
}
