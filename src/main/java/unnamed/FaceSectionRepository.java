package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import subarea.filepath.axis.SnsCapaAlbumExport;

/**
 * The face panel's groups, read from the asset faces_<pageType>.json: an array of groups
 * {type, title, columns, faces: [{id, key, name, cooldown, random, range}]}. Each group becomes a
 * TableSection whose rows hold `columns` faces each. An unreadable or missing file gives no sections.
 */
public final class FaceSectionRepository {

    private FaceSectionRepository() {
    }

    public static ArrayList<TableSection> getSections(int pageType) {
        ArrayList<TableSection> sections = new ArrayList<>();
        Context context = SnsCapaAlbumExport.getAppContext();
        try (InputStream in = context.getAssets().open("faces_" + pageType + ".json")) {
            byte[] data = new byte[in.available()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            JSONArray groups = new JSONArray(new String(data, 0, read, "UTF-8"));
            int width = context.getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.getJSONObject(i);
                String type = group.optString("type");
                int columns = Math.max(1, group.optInt("columns", 4));
                TableSection section = new TableSection();
                section.title = group.optString("title");
                section.startIndex = 0;
                section.endIndex = columns;
                section.cellSize = width / columns;
                JSONArray faces = group.optJSONArray("faces");
                List<TableCell> row = null;
                for (int j = 0; faces != null && j < faces.length(); j++) {
                    JSONObject face = faces.getJSONObject(j);
                    FaceItem item = new FaceItem();
                    item.id = face.optInt("id");
                    item.key = face.optString("key", String.valueOf(item.id));
                    item.name = face.optString("name");
                    item.hasCooldown = face.optBoolean("cooldown");
                    item.isRandom = face.optBoolean("random");
                    item.randomRange = face.optInt("range");
                    if (row == null || row.size() == columns) {
                        row = new ArrayList<>();
                        section.rows.add(row);
                    }
                    row.add(new TableCell(type, item));
                }
                sections.add(section);
            }
        } catch (Exception e) {
            sections.clear();
        }
        return sections;
    }
}
