package unnamed;

/** Room themes as the server answers them (read by Gson). */
public class ThemeResponse {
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
}
