package app.model;

/**
 * Element type of {@link app.batch.CountdownList}. The list only counts steps toward its target,
 * so an item carries no data of its own.
 */
public class BatchItem {
}
