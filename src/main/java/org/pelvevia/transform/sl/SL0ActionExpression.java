package org.pelvevia.transform.sl;

/**
 * SL0 Action Expression.
 *
 *
 *  SL0 does not define action expressions that are compound actions constructed
 * using the lambda, true, and action expressions. Note also that the grammar
 * separates this notion from the grammar rule for the actual contents of messages.
 * This separation is to make the treatment of action expressions uniform in other
 * agent communication languages.
 * ActionExpression ::= (action AgentExpression ActionTerm)
 *
 */
public class SL0ActionExpression extends SLNode implements SL0Term
{

    /**
     * Child order is fixed: the agent is node 0 and the action term node 1, which both getters
     * rely on.
     */
    public SL0ActionExpression( SL0Term agent, SL0Term actionTerm )
    {
        super.addNode( (SLNode)agent );
        super.addNode( (SLNode)actionTerm );
    }

    public SL0Term getAgent()
    {
        return (SL0Term)super.getNodeAt( 0 );
    }

    public SL0Term getTerm()
    {
        return (SL0Term)super.getNodeAt( 1 );
    }

    public int hashCode()
    {
        // Weights the two parts differently so swapping agent and term usually changes the hash,
        // e.g. 3*(a+5t) differs from 3*(t+5a) unless a equals t.
        return 3 * (getAgent().hashCode() +
                5 * getTerm().hashCode());
    }

    public boolean equals(Object o)
    {
        if ( o == this )
            return true;

        if ( o instanceof SL0ActionExpression )
        {
            SL0ActionExpression ae = (SL0ActionExpression)o;
            // Both parts must match in order; an action by a different agent is a different
            // expression.
            return ( getAgent().equals( ae.getAgent() ) &&
                     getTerm().equals( ae.getTerm() ) );
        }
        else
            return false;
    }

    public String toString()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("(action ")
            .append( getAgent() )
            .append(" ")
            .append( getTerm() )
            .append(")");
        return buf.toString();
    }

/*------[ TEST DRIVER ]--------------------------------------------------------*/
    public static void main(String[] args) throws Exception
    {
        Word agent = new Word( "robin@iiop://agents.example/acc" );
        StringLiteral action = new StringLiteral( "fe fi fo fum" );

        SL0ActionExpression ae = new SL0ActionExpression( agent, action );
        System.err.println( ae );
        System.err.println( ae.getAgent() );
        System.err.println( ae.getTerm() );

        SL0ActionExpression copy = (SL0ActionExpression)ae.clone();
        System.err.println( "ae == copy ? " + ae.equals( copy ) );

        System.err.println( "  ae hash code = " + ae.hashCode() );
        System.err.println( "copy hash code = " + copy.hashCode() );
    }

}
