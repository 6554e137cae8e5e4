/*
 * Wraps a DOM Element as a generation descriptor: attributes are read from the element, the type
 * is its local name, the children are its child Element nodes and the parent is its enclosing
 * Element. getParent keeps the parent it builds through setParent, but getChildren builds new
 * wrappers on every call.
 */
package org.zenlevik.core.generate.repository.xml;

import java.util.ArrayList;
import java.util.List;

import org.zenlevik.core.generate.repository.AbstractGenerationDescriptor;
import org.zenlevik.core.generate.repository.IGenerationDescriptor;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Generation descriptor implementation that uses XML DOM nodes.
 */
public class XmlGenerationDescriptor extends AbstractGenerationDescriptor {

    private Element model;

    public XmlGenerationDescriptor(Element model){
        this.model = model;
    }

    public Object createInstance(String attributeName) {
        throw new UnsupportedOperationException("The createInstance() method is not supported.");
    }

    public String getAttribute(String name) {
        return model.getAttribute(name);
    }

    @Override
    public List<IGenerationDescriptor> getChildren() {
        // Child wrappers get no parent set here, so their getParent rebuilds one from the DOM node
        // instead of returning this object.
        List<IGenerationDescriptor> childDescriptors = new ArrayList<IGenerationDescriptor>();
        NodeList childNodes = model.getChildNodes();
        int count = childNodes.getLength();
        // @TODO Implement: how about caching the children?
        if(count > 0){
            for(int i = 0; i < count; i++){
                Node childNode = childNodes.item(i);
                // Do not support anything but Element nodes as metadata.
                if(childNode instanceof Element){
                    XmlGenerationDescriptor descriptor = new XmlGenerationDescriptor((Element)childNode);
                    childDescriptors.add(descriptor);
                }
            }
        }
        return childDescriptors;
    }

    @Override
    public IGenerationDescriptor getParent(){
        IGenerationDescriptor parentDescriptor = super.getParent();
        if(parentDescriptor == null){
            // A top-level element's parent node is the Document, which is not an Element, so the
            // result is null; since null is not kept, the check repeats on every call.
            parentDescriptor = (model.getParentNode() instanceof Element) ?
                new XmlGenerationDescriptor((Element)model.getParentNode()) : null;
            setParent(parentDescriptor);
        }
        return parentDescriptor;
    }

    public String getType() {
        // DOM gives a null local name for elements created with non-namespace methods such as
        // createElement.
        return model.getLocalName();
    }
}
