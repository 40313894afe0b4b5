/*
 * Growable bit sequence packed 32 bits per int, low bit first in each word, with size counting the
 * bits appended so far. appendBits feeds appendBit one bit at a time, and both grow the array
 * through ensureCapacity before writing.
 */
package bits;

import java.util.Arrays;

public final class BitVector implements Cloneable
{
	public int[] words;
	public int size;
	
	public BitVector()
	{
		this.size = 0;
		this.words = new int[1];
	}

	public final void appendBit(boolean value)
	{
		ensureCapacity(size + 1);
		if (value)
		{
			// Bit i lives in word i / 32 at position i mod 32, taken with the mask 0x1F; for
			// example, bit 37 is bit 5 of word 1.
			words[(size / 32)] |= 1 << (size & 0x1F);
		}
		size++;
	}

	// Appends the lowest num bits of unsigned, most significant bit first.
	public final void appendBits(int unsigned, int num)
	{
		if ((num < 0) || (num > 32))
		{
			throw new IllegalArgumentException("Num bits must be between 0 and 32");
		}
		ensureCapacity(size + num);
		int j = num;
		while (j > 0)
		{
			boolean bool1 = true;
			int shit = 1;
			// Shifting by j - 1 walks from the highest of the num bits down, so appendBits(5, 3)
			// appends 1, 0, 1.
			int shivalue = (unsigned >> (j - 1) & shit);
            bool1 = (shivalue == 1) ? true : false;
			appendBit(bool1);
			j--;
		}
	}

	@Override
	public final Object clone()
	{
		return new BitVector(size, (int[])words.clone());
	}

	public final void ensureCapacity(int j)
	{
		if (j > words.length << 5)
		{
			// Rounds up to whole words, so 33 bits need (33 + 31) / 32 = 2 ints, and the old words
			// are copied over.
			int[] arrOfInt2 = new int[(j + 31) / 32];
			System.arraycopy(words, 0, arrOfInt2, 0, words.length);
			words = arrOfInt2;
		}
	}

	public final boolean get(int j)
	{
		return (words[(j / 32)] & 1 << (j & 0x1F)) != 0;
	}

	public final boolean equals(Object object)
	{
		if (!(object instanceof BitVector))
		{
			return false;
		}
		BitVector other = (BitVector)object;
		return (size == other.size) && (Arrays.equals(words, other.words));
	}

	public final int hashCode()
	{
		return 31 * size + Arrays.hashCode(words);
	}

	// Bits are printed as 'X' (set) or '.' (clear), with a space before each group of eight.
	public final String toString()
	{
		StringBuilder sb = new StringBuilder((size / 8) + size + 1);
		for (int i = 0; i < size; i++)
		{
			if ((i & 0x7) == 0)
			{
				sb.append(' ');
			}
			sb.append(get(i) ? 'X' : '.');
		}
		return sb.toString();
	}

	public BitVector(int integer, int[] arr)
	{

		// Stores the given array itself rather than a copy, which is why clone() passes in a
		// cloned array.
		this.words = arr;
		this.size = integer;
	}
}
