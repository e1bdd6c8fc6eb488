package unnamed;

public interface ValueTransformer extends NodeHolder {
   /**
    * Converts value using the given DensityScope. It is called with the scope on every use.
    */
   Object transform(DensityScope scope, Object value);
}
