/*
 * Adds nothing; it behaves exactly as WebProjectWebTypeRelativeJetGenerator, rooted at the web
 * type.
 */
package org.zenlevik.core.generate.generator.jet;

public class JspJetGenerator extends WebProjectWebTypeRelativeJetGenerator {

}
