package org.pelvevia.transform.sl;

import java.util.ArrayList;
import java.util.List;

/**
 * SL0 Atomic Formula.
 *
 *
 * AtomicFormula
 *       ::= PropositionSymbol
 *        |  (result Term Term)
 *        |  (PredicateSymbol {Term})
 *        |  true_prop
 *        |  false_prop
 */
public class SL0AtomicFormula extends SLNode
{
	/**
	 * Tag that tells which grammar branch was built and which getters are allowed; set once by the
	 * constructor.
	 */
	private byte type;
	/**
	 * Only meaningful for BOOLEAN formulas; left false for every other type.
	 */
	private boolean bool;

	private static final byte PROP_SYM = 0;
	private static final byte RESULT   = 1;
	private static final byte PRED_SYM = 2;
	private static final byte BOOLEAN  = 3;

	/**
	 * construct an SL0 atomic formula with a proposition symbol
	 */
    public SL0AtomicFormula( PropositionSymbol p )
	{
		super.addNode( p );
		type = PROP_SYM;
	}

	/**
	 * construct an SL0 atomic formula of the form (result term1 term2)
	 */
    public SL0AtomicFormula( SL0Term term1, SL0Term term2 )
    {
        super.addNode( (SLNode)term1 );
        super.addNode( (SLNode)term2 );
		type = RESULT;
    }

	/**
	 * construct an SL0 atomic formula of the form (const term term term ...)
	 */
	public SL0AtomicFormula( PredicateSymbol p, SL0Term[] terms )
	{
		// the first item must be the predicate symbol
		super.addNode( p );

		// now add all other parts of the statment (the terms)
		for ( int i = 0; i < terms.length; i++ )
			super.addNode( (SLNode)terms[i] );

		type = PRED_SYM;
	}

	/**
	 * construct an SL0 atomic formula of the form true_prop or false_prop
	 */
	public SL0AtomicFormula( boolean b )
	{
		// A boolean formula has no child nodes, so the node list stays empty and only this field
		// carries the value.
		bool = b;
		type = BOOLEAN;
	}

	public boolean isPropsitionExpr() { return type == PROP_SYM; }
	public boolean isResultExpr()     { return type == RESULT;   }
	public boolean isPredicateExpr()  { return type == PRED_SYM; }
	public boolean isBooleanExpr()    { return type == BOOLEAN;  }

	public PropositionSymbol getPropositionSymbol()
	{
		if ( type != PROP_SYM )
			throw new UnsupportedOperationException( "Not a proposition." );

		return (PropositionSymbol)super.getNodeAt( 0 );
	}

    public SL0Term getActionTerm()
	{
		if ( type != RESULT )
			throw new UnsupportedOperationException( "Not a result expression." );

        // In a result formula node 0 is the action term and node 1 the result term.
        return (SL0Term)super.getNodeAt( 0 );
    }

    public SL0Term getResultTerm()
	{
		if ( type != RESULT )
			throw new UnsupportedOperationException( "Not a result expression." );

        return (SL0Term)super.getNodeAt( 1 );
    }

	public PredicateSymbol getPredicateSymbol()
	{
		if ( type != PRED_SYM )
			throw new UnsupportedOperationException( "Not a predicate expr." );

		return (PredicateSymbol)super.getNodeAt( 0 );
	}

	public SL0Term[] getPredicateTerms()
	{
		if ( type != PRED_SYM )
			throw new UnsupportedOperationException( "Not a predicate expr." );

		int size = super.getNodeCount();
		// Node 0 is the predicate symbol, so there are size - 1 terms; a predicate with no terms
		// yields an empty array.
		List expr = new ArrayList( size - 1 );

		// skip over predicate symbol
		for ( int i = 1; i < size; i++ )
			expr.add( super.getNodeAt( i ) );

		return (SL0Term[])expr.toArray( new SL0Term[0] );
	}

	public boolean getBoolean()
	{
		if ( type != BOOLEAN )
			throw new UnsupportedOperationException( "Not a boolean expression." );

		return bool;
	}

	public int hashCode()
	{
        // Hashes the printed form so formulas that equal each other by structure also share a
        // hash, as long as equal trees print alike.
        return toString().hashCode();
	}

	/**
	 * Compares this object to the specified object.
	 */
	public boolean equals(Object o)
	{
		if ( o == this )
			return true;

		// can only be equal if we're the same class
		if ( !(o instanceof SL0AtomicFormula) )
			return false;

		SL0AtomicFormula other = (SL0AtomicFormula)o;

		// can only be equal if types are equal
        if ( type != other.type ||     // can't be the same if the types are different
             bool != other.bool )      // same true or false prop type?
            return false;

		// just cmp the booleans for boolean propositions
        if ( type == BOOLEAN )
            return bool == other.bool;

		// nope have arbitary sub hierarchies for the
		// symbols and terms, so just cmp the nodes
 	    return super.equals( o );
	}

	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		SL0Term[] preds;

		switch ( type )
		{
		case PROP_SYM:
			buf.append(getPropositionSymbol());
			break;

        case RESULT:
            buf.append("(result ");
            buf.append(getActionTerm()).append(" ");
            buf.append(getResultTerm());
            buf.append(")");
            break;

		case PRED_SYM:
			buf.append("(");
			buf.append(getPredicateSymbol());
			preds = getPredicateTerms();
			String temp;
			for ( int i = 0; i < preds.length; i++ )
			{
				temp = preds[i].toString();
				// Adds a separator unless the previous text ended with a close paren and the next
				// term is not a list, e.g. "(p (f a)b" is avoided only for lists; a bare term
				// after a paren is glued on.
				if ( buf.charAt( buf.length() - 1 ) != ')' ||
					 temp.startsWith("(") )
					buf.append(" ");
				buf.append(temp);
			}
			buf.append(")");
			break;

		case BOOLEAN:
			// Prints "true" or "false" from Java's boolean formatting.
			buf.append( bool );
			break;
		}

		return buf.toString();
	}

/*------[ TEST DRIVER ]-----------------------------------------------*/
    public static void main(String[] args) throws Exception
    {
		// create proposition
		PropositionSymbol ps = new PropositionSymbol( "foobar" );
		SL0AtomicFormula sf1 = new SL0AtomicFormula( ps );

		// Create the SL0ActionExpression to test if equality
        Word agent = new Word("robin@iiop://agents.example/acc");
        StringLiteral action = new StringLiteral("fe fi fo fum");
        SL0ActionExpression ae = new SL0ActionExpression( agent, action );

		Word word = new Word("QUIT");
        SL0AtomicFormula sf2 = new SL0AtomicFormula( ae, word );

		PredicateSymbol ip = new PredicateSymbol( "hi_there" );
		SL0Term[] terms = { new Word( "noun" ),
							new StringLiteral( "verb phrase" ) };
		SL0AtomicFormula sf3 = new SL0AtomicFormula( ip, terms );

		SL0AtomicFormula sf4 = new SL0AtomicFormula( true );
		SL0AtomicFormula sf5 = new SL0AtomicFormula( false );

        System.err.println( sf1 );
        System.err.println( sf2 );
        System.err.println( sf3 );
		System.err.println( sf4 );
		System.err.println( sf5 );

		SL0AtomicFormula cp1 = (SL0AtomicFormula)sf1.clone();
		SL0AtomicFormula cp2 = (SL0AtomicFormula)sf2.clone();
		SL0AtomicFormula cp3 = (SL0AtomicFormula)sf3.clone();
		SL0AtomicFormula cp4 = (SL0AtomicFormula)sf4.clone();
		SL0AtomicFormula cp5 = (SL0AtomicFormula)sf5.clone();

		System.err.println( "sf1 == cp1 ? " + sf1.equals( cp1 ) );
		System.err.println( "sf2 == cp2 ? " + sf2.equals( cp2 ) );
		System.err.println( "sf3 == cp3 ? " + sf3.equals( cp3 ) );
		System.err.println( "sf4 == cp4 ? " + sf4.equals( cp4 ) );
		System.err.println( "sf5 == cp5 ? " + sf5.equals( cp5 ) );

        System.err.println( "sf1 == cp2 ? " + sf1.equals( cp2 ) );
        System.err.println( "sf2 == cp3 ? " + sf2.equals( cp3 ) );
        System.err.println( "sf3 == cp4 ? " + sf3.equals( cp4 ) );
        System.err.println( "sf4 == cp5 ? " + sf4.equals( cp5 ) );
        System.err.println( "sf5 == cp1 ? " + sf5.equals( cp1 ) );
    }
}
