package app.view;

/** Marks the screen that a RulerView scrolls when a letter is touched (the ruler casts it to that screen). */
public interface OnRulerChangeListener {
}
