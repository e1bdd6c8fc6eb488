package unnamed;

import java.util.List;

/** Room themes as the server answers them (read by Gson): the themes of the page. */
public class ThemeResponse {
    private List<ThemeItem> items;

    public List<ThemeItem> getItems() {
        return items;
    }

    /** A theme of the theme list: its name, its images, its descriptions and how it is shown. */
    public static class ThemeItem {
        private int level;
        private String tag;
        private String summary;
        private String hint;
        private String caption;
        private String description;

        public int getLevel() {
            return level;
        }

        public String getTag() {
            return tag;
        }

        public String getSummary() {
            return summary;
        }

        public String getHint() {
            return hint;
        }

        public String getCaption() {
            return caption;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * A theme as the room theme dialog shows and buys it: its name and texts, its images, its
     * price in tokens and the purchase options (label, group, position, duration), and the days
     * or hours the user has left on it (rating, sort order).
     */
    public static class HistoryCell {
        private String name;
        private String tag;
        private String hint;
        private String label;
        private String subtitle;
        private String caption;
        private String description;
        private String source;
        private String extra;
        private String detail;
        private int tokenCount;
        private int rating;
        private int sortOrder;
        private int position;
        private int groupValue;

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getHint() {
            return hint;
        }

        public String getLabel() {
            return label;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getCaption() {
            return caption;
        }

        public String getDescription() {
            return description;
        }

        public String getSource() {
            return source;
        }

        public String getExtra() {
            return extra;
        }

        public String getDetail() {
            return detail;
        }

        public int getTokenCount() {
            return tokenCount;
        }

        public int getRating() {
            return rating;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public int getPosition() {
            return position;
        }

        public int getGroupValue() {
            return groupValue;
        }
    }
}
