package norvora.luceneadaptor.indexmanager;

import norvora.util.resources.Configuration;

import java.io.IOException;

import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.LogMergePolicy;
import org.apache.lucene.index.SegmentInfo;

/**
 * This class is used to set indexwrite properties.
 */
public final class WriterProperties {

  /**
   * constructor.
   */
  private WriterProperties() {
  }

  /**
   * Does the work of setting up the IndexWriter properties according to the
   * properties read in from the configuration.
   *
   * @param writer
   *          the index writer.
   */
  protected static void setWriterProps(IndexWriter writer) {

    // Defaults when unset: max merge docs 10000000 and merge factor 2.
    Integer mmd = Configuration
      .getIntProperty("norvora.searchserver.luceneadaptor.searcher.index.maxmergedocs");

    if (mmd == null) {
      mmd = 10000000;
    }
    LogMergePolicy logMergePolicy = new LogMergePolicy() {

      {
        // every segment has the same size: none is too large to merge
        maxMergeSize = Long.MAX_VALUE;
      }

      @Override
      protected long size(SegmentInfo info)
        throws
          IOException {

        // Equal sizes put all segments on one level, so merges are chosen by count alone.
        return 10L;
      }
    };

    logMergePolicy.setMaxMergeDocs(mmd);

    Integer imf = Configuration.getIntProperty(
      "norvora.searchserver.luceneadaptor.searcher.pool.mergefactor");

    if (imf == null) {
      // With merge factor 2 and equal sizes, segments merge as soon as two exist. This keeps the
      // segment count low at the cost of frequent merges.
      imf = 2;
    }

    logMergePolicy.setMergeFactor(imf);
    // Replaces the writer's current policy. A caller may replace it again, as the file manager
    // does.
    writer.setMergePolicy(logMergePolicy);
  }
}
