/*
 * Single-method contract: implementers report through isValid whether they pass their own check.
 */
package unnamed;

public interface Validatable {
  
  public abstract boolean isValid();

}
