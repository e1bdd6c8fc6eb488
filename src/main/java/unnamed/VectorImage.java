/*
 * Holds an immutable vector image description (name, default size, viewport, a root VectorGroup,
 * tint color and blend mode, auto-mirroring, and an int id stored in flags) along with a
 * single-use builder that produces it. The builder keeps a stack of GroupNode entries with the
 * root at the bottom. addGroup pushes a group, addPath appends to the top group's children,
 * popGroup turns the top into a VectorGroup and appends it to its parent, and build closes any
 * open groups and converts the root. Each built image takes its flags from a static counter that
 * IdGenerator advances under a lock.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.graphics.vector.VectorGroup;
import androidx.compose.ui.graphics.vector.VectorNode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class VectorImage {
    /**
     * The next id to hand out, starting at the int default of 0; IdGenerator.nextId reads it and
     * advances it under lock.
     */
    public static int idCounter;
    public static final IdGenerator idGenerator = new IdGenerator(null);
    /**
     * This is the same object as idGenerator; it is declared after idGenerator, so the static
     * initializer assigns it a non-null reference.
     */
    public static final IdGenerator lock = VectorImage.idGenerator;
    public final boolean autoMirror;
    public final float defaultHeight;
    public final float defaultWidth;
    public final int flags;
    public final String name;
    public final VectorGroup root;
    public final long tintColor;
    public final int tintBlendMode;
    public final float viewportHeight;
    public final float viewportWidth;

    public static final class IdGenerator {
        private IdGenerator() {
        }

        /**
         * Returns the counter's value from before the increment, so the first call gives 0 and the
         * next gives 1. Holding the lock keeps concurrent nextId callers from getting the same id,
         * and past Integer.MAX_VALUE the int wraps to Integer.MIN_VALUE.
         */
        public final int nextId() {
            int id;
            synchronized (VectorImage.getLock()) {
                id = VectorImage.getIdCounter();
                VectorImage.setIdCounter(id + 1);
            }
            return id;
        }

        /**
         * The marker argument is ignored; this is the constructor the static idGenerator field
         * uses.
         */
        public IdGenerator(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final int getIdCounter() {
        return idCounter;
    }

    public static final Object getLock() {
        return lock;
    }

    public static final void setIdCounter(int value) {
        VectorImage.idCounter = value;
    }

    public final String getName() {
        return this.name;
    }

    public final float getDefaultHeight() {
        return this.defaultHeight;
    }

    public final VectorGroup getRoot() {
        return this.root;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final long getTintColor() {
        return this.tintColor;
    }

    public final float getViewportWidth() {
        return this.viewportWidth;
    }

    public final float getViewportHeight() {
        return this.viewportHeight;
    }

    public final int getTintBlendMode() {
        return this.tintBlendMode;
    }

    public final float getDefaultWidth() {
        return this.defaultWidth;
    }

    public final boolean getAutoMirror() {
        return this.autoMirror;
    }

    private VectorImage(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, VectorGroup root, long tintColor, int tintBlendMode, boolean autoMirror, int flags) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        this.root = root;
        this.tintColor = tintColor;
        this.tintBlendMode = tintBlendMode;
        this.autoMirror = autoMirror;
        this.flags = flags;
    }

    // Bit 0x200 of mask takes the next generated id instead of flags.
    public VectorImage(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, VectorGroup root, long tintColor, int tintBlendMode, boolean autoMirror, int flags, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // build passes flags 0 with mask 512, so every built image receives a fresh id; a mask
        // without that bit keeps the flags argument.
        this(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, root, tintColor, tintBlendMode, autoMirror, (mask & 512) != 0 ? idGenerator.nextId() : flags, (DefaultConstructorMarker) null);
    }

    /**
     * The marker argument is ignored, and all values pass straight to the private constructor.
     */
    public VectorImage(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, VectorGroup root, long tintColor, int tintBlendMode, boolean autoMirror, int flags, DefaultConstructorMarker defaultConstructorMarker) {
        this(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, root, tintColor, tintBlendMode, autoMirror, flags);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VectorImage)) {
            return false;
        }
        VectorImage vectorImage = (VectorImage) obj;
        // Each !(x ^ true) is just x, so every field except flags must match, and two images built
        // from identical builders are equal despite different ids. The viewport sizes use float
        // ==, so NaN never matches and 0.0f equals -0.0f.
        return !(Intrinsics.areEqual(this.name, vectorImage.name) ^ true) && !(VectorKt.areEqual(this.defaultWidth, vectorImage.defaultWidth) ^ true) && !(VectorKt.areEqual(this.defaultHeight, vectorImage.defaultHeight) ^ true) && this.viewportWidth == vectorImage.viewportWidth && this.viewportHeight == vectorImage.viewportHeight && !(Intrinsics.areEqual(this.root, vectorImage.root) ^ true) && !(TintColor.areEqual(this.tintColor, vectorImage.tintColor) ^ true) && !(BlendMode.areEqual(this.tintBlendMode, vectorImage.tintBlendMode) ^ true) && this.autoMirror == vectorImage.autoMirror;
    }

    // The flags are not part of the hash.
    @Override
    public int hashCode() {
        // A null name throws NullPointerException here. Each step either multiplies the running
        // value by 31 or passes 31 to a mix helper before the next field is added.
        int hashCode = this.name.hashCode() * 31;
        int defaultWidthHash = DpHash.mix(this.defaultWidth, hashCode, 31);
        int defaultHeightHash = DpHash.mix(this.defaultHeight, defaultWidthHash, 31);
        int viewportWidthHash = FloatHash.mix(this.viewportWidth, defaultHeightHash, 31);
        int viewportHeightHash = FloatHash.mix(this.viewportHeight, viewportWidthHash, 31);
        int rootHash = (this.root.hashCode() + viewportHeightHash) * 31;
        int tintColorHash = ColorHash.mix(this.tintColor, rootHash, 31);
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (BlendMode.hashOf(this.tintBlendMode) + tintColorHash) * 31 + (this.autoMirror ? 1231 : 1237);
    }

    public static final class VectorBuilder {
        public final boolean autoMirror;
        /**
         * Set by build; after that, ensureNotBuilt makes every mutating call and build go to
         * ThrowHelpers.throwIllegalState.
         */
        public boolean built;
        public final long tintColor;
        public final float defaultWidth;
        /**
         * Holds the open groups, root first; addPath, addGroup and popGroup all work on its last
         * entry.
         */
        public final ArrayList<GroupNode> groupStack;
        public final float defaultHeight;
        public final String name;
        public final GroupNode rootGroup;
        public final int tintBlendMode;
        public final float viewportHeight;
        public final float viewportWidth;

        public VectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, DefaultConstructorMarker defaultConstructorMarker) {
            this(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror);
        }

        private VectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror) {
            this.name = name;
            this.defaultWidth = defaultWidth;
            this.defaultHeight = defaultHeight;
            this.viewportWidth = viewportWidth;
            this.viewportHeight = viewportHeight;
            this.tintColor = tintColor;
            this.tintBlendMode = tintBlendMode;
            this.autoMirror = autoMirror;
            this.groupStack = new ArrayList<>();
            // Mask 1023 sets all ten low bits, so every argument takes its default: name "", 0 for
            // most floats, 1 for horizontalPadding and verticalPadding, the default list for paths
            // and a new ArrayList for children.
            GroupNode groupNode = new GroupNode((String) null, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, (List) null, (List) null, 1023, (DefaultConstructorMarker) null);
            this.rootGroup = groupNode;
            // Pushing the root here means the stack never starts empty, and build treats a size of
            // 1 as all groups closed.
            ArrayListUtilsKt.appendItem(this.groupStack, groupNode);
        }

        public VectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor, int tintBlendMode, boolean autoMirror, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            // Mask bits 1, 32, 64 and 128 default the name to "", the tint to unspecified, the
            // blend mode to SrcIn and autoMirror to false. No bit covers the sizes, so they are
            // always taken as passed.
            this((mask & 1) != 0 ? "" : name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, (mask & 32) != 0 ? TintColor.Companion.getUnspecified() : tintColor, (mask & 64) != 0 ? BlendMode.Companion.getSrcIn() : tintBlendMode, (mask & 128) != 0 ? false : autoMirror, (DefaultConstructorMarker) null);
        }

        public static VectorBuilder addGroup$default(VectorBuilder vectorBuilder, String str, float f, float f2, float f3, float f4, float f5, float f6, float f7, List list, int i, Object obj) {
            // The same bit scheme applies to addGroup: bits 16 and 32 default horizontalPadding
            // and verticalPadding to 1, bit 256 supplies the default list for paths, and the other
            // bits give "" or 0.
            return vectorBuilder.addGroup((i & 1) != 0 ? "" : str, (i & 2) != 0 ? 0.0f : f, (i & 4) != 0 ? 0.0f : f2, (i & 8) != 0 ? 0.0f : f3, (i & 16) != 0 ? 1.0f : f4, (i & 32) != 0 ? 1.0f : f5, (i & 64) != 0 ? 0.0f : f6, (i & 128) != 0 ? 0.0f : f7, (i & 256) != 0 ? DurationUtilsKt.getDefaultList() : list);
        }

        private final GroupNode peekGroup() {
            return (GroupNode) ArrayListUtilsKt.getLastItem(this.groupStack);
        }

        /**
         * While building, a group changes only through textLength, the list that collects its
         * child paths and nested groups; the other fields are fixed when the group is pushed.
         */
        public static final class GroupNode {
            public final String name;
            public final float rotation;
            public final float pathFillType;
            public final float textBoundsX;
            public final float horizontalPadding;
            public final float verticalPadding;
            public final float paddingVertical;
            public final float paddingHorizontal;
            public final List<? extends PathNode> paths;
            public final List<VectorNode> textLength;

            public GroupNode(String name, float rotation, float pathFillType, float textBoundsX, float horizontalPadding, float verticalPadding, float paddingVertical, float paddingHorizontal, List<? extends PathNode> paths, List<VectorNode> textLength) {
                this.name = name;
                this.rotation = rotation;
                this.pathFillType = pathFillType;
                this.textBoundsX = textBoundsX;
                this.horizontalPadding = horizontalPadding;
                this.verticalPadding = verticalPadding;
                this.paddingVertical = paddingVertical;
                this.paddingHorizontal = paddingHorizontal;
                this.paths = paths;
                this.textLength = textLength;
            }

            public GroupNode(String name, float rotation, float pathFillType, float textBoundsX, float horizontalPadding, float verticalPadding, float paddingVertical, float paddingHorizontal, List paths, List textLength, int mask, DefaultConstructorMarker defaultConstructorMarker) {
                // Bit 512 gives each node its own new ArrayList, so children added to one group
                // never land in another group's list.
                this((mask & 1) != 0 ? "" : name, (mask & 2) != 0 ? 0.0f : rotation, (mask & 4) != 0 ? 0.0f : pathFillType, (mask & 8) != 0 ? 0.0f : textBoundsX, (mask & 16) != 0 ? 1.0f : horizontalPadding, (mask & 32) != 0 ? 1.0f : verticalPadding, (mask & 64) != 0 ? 0.0f : paddingVertical, (mask & 128) != 0 ? 0.0f : paddingHorizontal, (mask & 256) != 0 ? DurationUtilsKt.getDefaultList() : paths, (mask & 512) != 0 ? new ArrayList() : textLength);
            }
        }

        public final VectorBuilder addPath(List<? extends PathNode> pathData, int i, String str, Brush painter, float f, Brush painter2, float f2, float f3, int i2, int i3, float f4, float f5, float f6, float f7) {
            ensureNotBuilt();
            // The path joins the children of the innermost open group, which is not necessarily
            // the root.
            peekGroup().textLength.add(new VectorPath(str, pathData, i, painter, f, painter2, f2, f3, i2, i3, f4, f5, f6, f7, (DefaultConstructorMarker) null));
            return this;
        }

        public final VectorBuilder addGroup(String name, float rotation, float pathFillType, float textBoundsX, float horizontalPadding, float verticalPadding, float paddingVertical, float paddingHorizontal, List<? extends PathNode> paths) {
            ensureNotBuilt();
            // Passing null children with mask 512 gives the new group a fresh list; the group
            // stays on top and collects addPath calls until popGroup.
            ArrayListUtilsKt.appendItem(this.groupStack, new GroupNode(name, rotation, pathFillType, textBoundsX, horizontalPadding, verticalPadding, paddingVertical, paddingHorizontal, paths, null, 512, null));
            return this;
        }

        public final VectorBuilder popGroup() {
            ensureNotBuilt();
            // Example: addGroup(A), addPath(p), popGroup() leaves the root's children as
            // [VectorGroup A containing p].
            GroupNode groupNode = (GroupNode) ArrayListUtilsKt.removeLastItem(this.groupStack);
            peekGroup().textLength.add(toVectorGroup(groupNode));
            return this;
        }

        private final VectorGroup toVectorGroup(GroupNode groupNode) {
            // The node's children list is passed over as the group's children.
            return new VectorGroup(groupNode.name, groupNode.rotation, groupNode.pathFillType, groupNode.textBoundsX, groupNode.horizontalPadding, groupNode.verticalPadding, groupNode.paddingVertical, groupNode.paddingHorizontal, (List<PathNode>) groupNode.paths, groupNode.textLength);
        }

        public final VectorImage build() {
            ensureNotBuilt();
            // Closes any groups left open, innermost first, so missing popGroup calls still yield
            // a complete tree.
            while (this.groupStack.size() > 1) {
                popGroup();
            }
            VectorGroup vectorGroup = toVectorGroup(this.rootGroup);
            VectorImage vectorImage = new VectorImage(this.name, this.defaultWidth, this.defaultHeight, this.viewportWidth, this.viewportHeight, vectorGroup, this.tintColor, this.tintBlendMode, this.autoMirror, 0, 512, (DefaultConstructorMarker) null);
            // Set only after the image exists, so a failure earlier in build leaves built false.
            this.built = true;
            return vectorImage;
        }

        private final void ensureNotBuilt() {
            if (this.built) {
                ThrowHelpers.throwIllegalState("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
            }
        }
    }
}
