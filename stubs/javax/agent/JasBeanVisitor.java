/*
 * Stand-in for the javax.agent API, which no package registry serves: written from this
 * project's callers, with only the members they use.
 */
package javax.agent;

/**
 * Visits a JasBean.
 */
public interface JasBeanVisitor {
   void visit(JasBean bean);
}
