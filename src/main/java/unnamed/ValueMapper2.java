package unnamed;

/**
 * Contract with four int-to-int mappings, three named for alignment and one for width, plus a
 * content accessor.
 */
public interface ValueMapper2 {
    int alignRight(int i);

    int alignTop(int i);

    int measureWidth(int i);

    Object getContent();

    int alignLeft(int i);
}
