package customization;

/** Listens to a picker SectionView; sections that need one get it through setViewListener. */
public interface SectionViewListener {
}
