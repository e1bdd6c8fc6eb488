package unnamed;

import java.util.List;

/**
 * A page of a user's guardians as the server answers it (read by Gson): how many there are, the
 * guard value they add up to, and the guardians of the page, first the top one.
 */
public class GuardianPageResult {
    private int count;
    private long guardValue;
    private List<Guardian> list;

    public int getCount() {
        return count;
    }

    public long getGuardValue() {
        return guardValue;
    }

    public List<Guardian> getList() {
        return list;
    }

    /**
     * A guardian as the guardian rows show it. The rows read the nickname also as name, the guard
     * value also as value, and the age also as badge value.
     */
    public static class Item {
        private int userId;
        private String nickname;
        private String avatar;
        private String area;
        private int gender;
        private int age;
        private long guardValue;

        public int getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getName() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getArea() {
            return area;
        }

        public int getGender() {
            return gender;
        }

        public int getAge() {
            return age;
        }

        public int getBadgeValue() {
            return age;
        }

        public long getGuardValue() {
            return guardValue;
        }

        public long getValue() {
            return guardValue;
        }
    }

    /** A guardian of the list (the profile's guardian row binds it). */
    public static class Guardian extends Item {
    }
}
