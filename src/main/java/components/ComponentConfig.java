package components;

/** The configuration a simple component is made with. */
public interface ComponentConfig {
}
