/*
 * Finds a transcoder between two resource classes in an ordered list of entries, and returns the
 * identity transcoder when the source class already fits the target. Both lookup methods are
 * synchronized on the registry instance.
 */
package image.transcode;

import identity.IdentityTranscoder;

import java.util.ArrayList;
import java.util.List;

public final class TranscoderRegistry
{
   public List transcoders;

   public TranscoderRegistry()
   {
      this.transcoders = new ArrayList();
   }

   public synchronized Transcoder getTranscoder(Class fromClass, Class toClass)
   {
      if (toClass.isAssignableFrom(fromClass))
         return IdentityTranscoder.instance;

      for(TranscoderEntry i : (List<TranscoderEntry>) this.transcoders)
      {
			// The first matching entry in list order wins. An entry matches when it accepts a
			// supertype of the source class and produces a subtype of the target class.
			if(i.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(i.toClass))
				return i.transcoder;
		}

		throw new IllegalArgumentException("No transcoder registered to transcode from " +
			fromClass + " to " + toClass);
	}

	public synchronized ArrayList getTranscodeTypes(
		Class fromClass, Class toClass) {
		ArrayList transcodableClasses = new ArrayList();

      // When the source already fits, only the target class itself is reported and the entries are
      // not consulted.
      if (toClass.isAssignableFrom(fromClass)) {
         transcodableClasses.add(toClass);
      } else {
         for(TranscoderEntry i : (List<TranscoderEntry>) this.transcoders) {
            // The contains check adds a produced class once even when several entries produce it,
            // and the list keeps first-seen order.
            if (i.fromClass.isAssignableFrom(fromClass) && toClass.isAssignableFrom(i.toClass) && !transcodableClasses.contains(i.toClass)) {
               transcodableClasses.add(i.toClass);
            }
         }
      }

      return transcodableClasses;
	}

	// Kind 1 leaves the list unset.
	public TranscoderRegistry(int kind)
	{
		if (kind != 1) {
			this.transcoders = new ArrayList();
			return;
		}
	}

	/**
	 * The given list is used directly, so later changes to it show up in lookups.
	 */
	public TranscoderRegistry(List transcoders)
	{
		this.transcoders = transcoders;
	}
}
