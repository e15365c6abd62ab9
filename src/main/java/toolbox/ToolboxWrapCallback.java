package toolbox;

/** Implemented by an application that adds its own tools to the toolbox. */
public interface ToolboxWrapCallback {
}
