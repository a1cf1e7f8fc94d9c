package org.pelvevia.transform.sl;

/**
 * Word
 *
 * A bare word, printed as it is.
 *
 */
public class Word extends SLString
{
    public Word( String text )
    {
        super( text );
    }

    public String toString()
    {
        // Unquoted, so it reads back as one Word only without white space, parens or double
        // quotes.
        return text;
    }
}
