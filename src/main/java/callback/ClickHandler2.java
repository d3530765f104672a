package callback;

/** The click handler of the bindings that route their views' clicks through ClickListener. */
public interface ClickHandler2 extends OnClickHandler {
}
