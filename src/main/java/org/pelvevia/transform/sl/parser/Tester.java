/*
 * Runs a smoke test of the SL0 content parser from main. Sample strings are built for each grammar
 * category, and the larger categories are put together from the smaller ones: terms take in action
 * expressions and functional terms, wffs take in atomic formulas and wrapped action expressions,
 * and contents take in both. Each test feeds every sample to the matching parse method and prints
 * "okay." once the whole category has parsed. An exception from any parse call stops the run
 * before the later categories.
 */
package org.pelvevia.transform.sl.parser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.pelvevia.transform.sl.SL0ActionExpression;
import org.pelvevia.transform.sl.SL0AtomicFormula;
import org.pelvevia.transform.sl.SL0Content;
import org.pelvevia.transform.sl.SL0FunctionalTerm;
import org.pelvevia.transform.sl.SL0Term;

public class Tester {

    private String input;
    private Class rtnType;
    private Object rtnValue;

    /**
     * Only main creates an instance.
     */
    private Tester() {

    }

    private String [] getAtomicFormulas() {
        String [] rtnVal = new String [] {"symbol",
                                          "true",
                                          "false",
                                          "(result foobar no)",
                                          "(symbol yes no maybe)"
                                          };
        return rtnVal;
    }

    private String [] getActionExpressions() {
        // Used in three places: as its own category, inside terms, and as the action half of
        // contents and done-wffs.
        String [] rtnVal = new String [] {"(action "
                                          + "pat@agents.example:5678/acc "
                                          + "quit)",
                                          };
        return rtnVal;
    }

    private String [] getFunctionalTerms() {
        String [] rtnVal = new String [] {"(gotcha)",
                                          "(symbol okay blah)",
                                          "(symbol :noun pat :verb run)",
                                          };
        return rtnVal;
    }

    private String [] getTerms() {
        String [] input1 = new String [] {"word",
                                          "\"string literal 1\"",
                                          "\"string \\\"literal\\\" 2\"",
                                          "(set fe fi fo fum)",
                                          "(sequence fe fi fo fum)"
                                          };
        // Action expressions and functional terms count as terms here, so they are parsed a second
        // time, through parseSL0Term.
        String [] input2 = getActionExpressions();
        String [] input3 = getFunctionalTerms();
        // With the current samples this is 5 + 1 + 3 = 9 slots.
        String [] rtnVal = new String [input1.length + input2.length
                                       + input3.length];
        System.arraycopy(input1, 0, rtnVal, 0, input1.length);
        // Starts right after the plain terms, at index 5.
        System.arraycopy(input2, 0, rtnVal, input1.length,
                         input2.length);
        // Starts after both earlier blocks, at index 6 with the current samples.
        System.arraycopy(input3, 0, rtnVal, input1.length + input2.length,
                         input3.length);
        return rtnVal;
    }

    private String [] getWffs() {
        String [] input = getActionExpressions();
        String [] input2 = getAtomicFormulas();
        String [] rtnVal = new String [input.length + input2.length];
        // Atomic formulas fill indexes 0 to 4 first.
        for (int i = 0; i < input2.length; i++) {
            rtnVal[i] = input2[i];
        }
        for (int i = 0; i < input.length; i++) {
            // Offset by the atomic formula count, so each wrapped action expression follows them,
            // at index 5 here, giving 6 wffs in all.
            rtnVal[i + input2.length] = "(done " + input[i] + ")";
        }
        return rtnVal;
    }

    private String [] getPropositions() {
        // Propositions use exactly the same samples as wffs.
        return getWffs();
    }

    private String [] getContents() {
        String [] input1 = getActionExpressions();
        String [] input2 = getPropositions();
        List list = new ArrayList();
        list.addAll(Arrays.asList(input1));
        list.addAll(Arrays.asList(input2));
        // Taken before any pair is added, so the wrapping below touches only the 1 + 6 = 7
        // original entries.
        int listLen = list.size();
        //enclose existing members in hooks
        for (int i = 0; i < listLen; i++) {
            // Each original entry becomes a one-element content, for example "(true)".
            list.set(i, "(" + list.get(i) + ")");
        }
        //add action-proposition tuples
        for (int i = 0; i < input1.length; i++) {
            for (int j = 0; j < input2.length; j++) {
                // The pairs are built from the unwrapped arrays, and no separator goes between the
                // two parts. Both orders are added, so this yields 1 × 6 × 2 = 12 entries, 19
                // contents in total.
                list.add("(" + input1[i] + input2[j] + ")");
                list.add("(" + input2[j] + input1[i] + ")");
            }
        }
        //collect and return
        String [] rtnVal = (String [])list.toArray(new String[0]);
        return  rtnVal;
    }

    private void testAtomicFormula() throws Exception {
        System.out.print("Testing AtomicFormula...");
        String [] inputs = getAtomicFormulas();
        for (int i = 0; i < inputs.length; i++) {
            // The declared type already fixes the class, so these checks mainly show that parsing
            // finished without throwing.
            SL0AtomicFormula obj
                = SL0ContentParser.parseSL0AtomicFormula(inputs[i]);
            if (!(obj instanceof SL0AtomicFormula)) {
                throw new RuntimeException(obj.getClass().toString());
            }
        }
        System.out.println("okay.");
    }

    private void testActionExpression() throws Exception {
        System.err.print("Testing ActionExpression...");
        String [] inputs = getActionExpressions();
        for (int i = 0; i < inputs.length; i++) {
            SL0ActionExpression obj
                = SL0ContentParser.parseSL0ActionExpression(inputs[i]);
            if (!(obj instanceof SL0ActionExpression)) {
                throw new RuntimeException(obj.getClass().toString());
            }
        }
        System.err.println("okay.");
    }

    private void testFunctionalTerm() throws Exception {
        System.err.print("Testing FunctionalTerm...");
        String [] inputs = getFunctionalTerms();
        for (int i = 0; i < inputs.length; i++) {
            SL0FunctionalTerm obj
                = SL0ContentParser.parseSL0FunctionalTerm(inputs[i]);
            if (!(obj instanceof SL0FunctionalTerm)) {
                throw new RuntimeException(obj.getClass().toString());
            }
        }
        System.err.println("okay.");
    }

    private void testTerm() throws Exception {
        System.err.print("Testing SLTerm...");
        String [] inputs = getTerms();
        for (int i = 0; i < inputs.length; i++) {
            SL0Term obj
                = SL0ContentParser.parseSL0Term(inputs[i]);
            if (!(obj instanceof SL0Term)) {
                throw new RuntimeException(obj.getClass().toString());
            }
        }
        System.err.println("okay.");
    }

    private void testContent() throws Exception {
        System.err.print("Testing SL0Content...");
        String [] inputs = getContents();
        for (int i = 0; i < inputs.length; i++) {
            SL0Content obj
                = SL0ContentParser.parseSL0Content(inputs[i]);
            if (!(obj instanceof SL0Content)) {
                throw new RuntimeException(obj.getClass().toString());
            }
        }
        System.err.println("okay.");
    }

    public static void main(String [] args) throws Exception {
        Tester obj = new Tester();
        obj.testAtomicFormula();
        obj.testActionExpression();
        obj.testFunctionalTerm();
        obj.testTerm();
        obj.testContent();
    }
}
