/*
 * Runs try, catch and finally children as a try/catch/finally over generators. On any Throwable
 * from the try child, catch children are checked in order for one whose resolved class name equals
 * the thrown class's name. A match runs that catch instead of propagating. Otherwise a
 * RuntimeException is rethrown as is and anything else is wrapped. The finally child, when
 * present, runs once the try step has started.
 */
package org.zenlevik.core.generate.generator.control;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.zenlevik.core.generate.context.IGenerationContext;
import org.zenlevik.core.generate.generator.DescendantGenerator;
import org.zenlevik.core.generate.generator.IParentChildGenerator;

public class ProtectGenerator extends DescendantGenerator {

	public void generate(IGenerationContext context) {
		List<CatchGenerator> catchGenerators = getCatchGenerators();
		FinallyGenerator finallyGenerator = getFinallyGenerator();
		TryGenerator tryGenerator = getTryGenerator();
		
		if (tryGenerator == null) {
			throw new RuntimeException("Must contain a try");
		}
		// Both checks run before the try step, so a block missing its try, or lacking any catch
		// and finally, fails without generating anything.
		if (finallyGenerator == null && catchGenerators.size() == 0) {
			throw new RuntimeException("Must contain at least one catch or finally");
		}
		
		try {
			tryGenerator.generate(getContext());
		} catch (Throwable x) {
			for (CatchGenerator catchGenerator : catchGenerators) {
				String catchExceptionClassName = catchGenerator.getExceptionClassName();
				if (!StringUtils.isBlank(catchExceptionClassName)) {
					String caughtExceptionClassName = x.getClass().getName();
					// Matching is by exact class name, so a catch for java.lang.RuntimeException
					// does not handle an IllegalStateException; the first matching catch wins.
					if (catchExceptionClassName.equals(caughtExceptionClassName)) {
						catchGenerator.generate(context);
						return;
					}
				}
			}
			if (x instanceof RuntimeException) {
				throw (RuntimeException)x;
			} else {
				throw new RuntimeException("No matching catch exception - rethrowing: ", x);
			}
		} finally {
			if (finallyGenerator != null)
				finallyGenerator.generate(getContext());
		}
	}
	
	protected TryGenerator getTryGenerator() {
		List<IParentChildGenerator> children = super.getChildren("try");
		
		if(children.size() > 0) {
			// Only the first child named try is used, and it is cast to TryGenerator.
			return (TryGenerator) children.get(0);
		}
		
		return null;
	}
	
	protected List<CatchGenerator> getCatchGenerators() {
		List<CatchGenerator> catchGenerators = new ArrayList<CatchGenerator>();
		
		List<IParentChildGenerator> children = super.getChildren("catch");

		for(IParentChildGenerator child : children) {
			// Children named catch of another type are left out rather than cast.
			if(child instanceof CatchGenerator) {
				catchGenerators.add((CatchGenerator)child);
			}
		}
		
		return catchGenerators;
	}
	
	protected FinallyGenerator getFinallyGenerator() {
		List<IParentChildGenerator> children = super.getChildren("finally");
		
		if(children.size() > 0) {
			return (FinallyGenerator) children.get(0);
		}
		
		return null;
	}
	
}
