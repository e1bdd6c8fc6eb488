/*
 * Contract to read, prepare and combine FieldInfo values, given a neutral value.
 */
package unnamed;

public interface SegmentOps {
    FieldInfo current();

    void prepare(FieldInfo info);

    FieldInfo combine(FieldInfo left, FieldInfo right, FieldInfo neutral);
}
