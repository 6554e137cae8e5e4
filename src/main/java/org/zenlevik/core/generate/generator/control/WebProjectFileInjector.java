/*
 * Appends a text snippet to a file in the web project, and leaves the file untouched when it
 * already holds that text or does not exist. generate finds the target inside the project mapped
 * to the web category, in the folder configured for the web artifact type, under a path taken from
 * the descriptor. It then reads the file, checks its contents and rewrites it. The injected text
 * and the target path come from descriptor attributes expanded through the SnippetRegistry, and
 * fall back to the generator id.
 */
package org.zenlevik.core.generate.generator.control;

import java.io.InputStream;

import org.apache.commons.io.IOUtils;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.zenlevik.core.generate.context.GenerationContext;
import org.zenlevik.core.generate.generator.AbstractGenerator;
import org.zenlevik.core.generate.util.GeneratorUtils;
import org.zenlevik.core.generate.snippet.SnippetRegistry;
import org.zenlevik.core.generation.specs.ArtifactType;
import org.zenlevik.core.generation.jet.ConfigurableGenerationContext;

public class WebProjectFileInjector extends AbstractGenerator {
  
/**
 * Cached after the first getProject call, so later calls on this instance reuse the same project
 * even if a different context is passed.
 */
private IProject theProject = null;
private ArtifactType webArtifactType = null;

private static final String NL = System.getProperty("line.separator");

   /**
    * Other context types fail here with a ClassCastException.
    */
   public void generate(org.zenlevik.core.generate.context.IGenerationContext context) { generate((GenerationContext) context); }
   // Appends the injection string to the target file unless the file already contains it
   public void generate(GenerationContext context) {
	   IFile targetFile = getTargetFile(context);
	   String injection = getInjectionString(context);
       InputStream readStream = null;
       InputStream writeStream = null;
       // A missing file is skipped silently, and no file is created.
       if (!targetFile.exists()) return;
       
	   try {
		    readStream = targetFile.getContents();
		    String targetContents = IOUtils.toString(readStream);
		    StringBuilder targetBuilder = new StringBuilder(targetContents);
		    
		    // A plain substring check keeps repeated runs from appending twice: after the first
		    // run the file contains the text, so later runs skip the write.
		    if (!targetContents.contains(injection)) {
		    	   targetBuilder.append(NL).append(injection);
		    	   writeStream = IOUtils.toInputStream(targetBuilder.toString());
		    	   targetFile.setContents(writeStream, IFile.FORCE, new NullProgressMonitor());
		    }
		 } 
		catch(Exception e) {
			// Read or write failures are only printed, so the generation continues.
			e.printStackTrace();
		} finally {
			IOUtils.closeQuietly(readStream);
			IOUtils.closeQuietly(writeStream);
		}
	   
   }
   
   
   protected IProject getProject(GenerationContext context) {
	     if (this.theProject == null) {
	    	 ConfigurableGenerationContext ctx = context.getConfigurableGenerationContext();
	         String webProjectName = ctx.getProjectForCategory(ctx.getWebCategory());
	         // An empty or absent project mapping for the web category is fatal.
	         if (webProjectName == null || webProjectName.length() == 0) {
	             throw new RuntimeException("Unable to find web project for project: " + GeneratorUtils.getProject(context, this).getName());
	         }

	         this.theProject = ResourcesPlugin.getWorkspace().getRoot().getProject(webProjectName);
	         if (this.theProject == null || !theProject.exists()) {
	             throw new RuntimeException("Web project: " + webProjectName + " does not exist.");
	         }
	     }

	     return this.theProject;
   }
   
   protected ArtifactType getWebArtifactType(GenerationContext context) {
	   if (webArtifactType == null) {
		   ConfigurableGenerationContext ctx = context.getConfigurableGenerationContext();
		   this.webArtifactType = ctx.getWebType();
	   }
	   return this.webArtifactType;
   }
   
   protected IFile getTargetFile(GenerationContext context) {  
	   // A project's project-relative path is empty, so with a web folder of WebContent and a
	   // target path of WEB-INF/web.xml the file resolves to WebContent/WEB-INF/web.xml in the web
	   // project.
	   IPath webFolderPath = context.getConfigurableGenerationContext().getPathForType(getWebArtifactType(context));  
       webFolderPath = getProject(context).getProjectRelativePath().append(webFolderPath);
       return getProject(context).getFile(webFolderPath.append(getTargetRelativePath(context)));
  }
   

  
   protected IPath getTargetRelativePath(GenerationContext context) {
	    return new Path(getTargetPath(context));
   }
   
   protected String getTargetPath(GenerationContext context) {
       String targetPath = getDescriptor().getAttribute("targetPath");
       if (targetPath == null || targetPath.length() == 0) {
            // Without a targetPath, the generator id itself is used as the relative path.
            targetPath = getId();
       } else {
           targetPath = SnippetRegistry.getInstance().getTextAttribute(context, this, targetPath);
       }

       return targetPath;
   }
   
   protected String getInjectionString(GenerationContext context) {
	     String injection = getDescriptor().getAttribute("injection");
	     if (injection == null || injection.length() == 0) {
	          injection = getId();
	     } else {
	    	 injection = SnippetRegistry.getInstance().getTextAttribute(context, this, injection);
	     }

	     return injection;
  }
}
