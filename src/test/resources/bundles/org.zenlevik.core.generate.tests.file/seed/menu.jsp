<%-- the menu segments of the data types are included below --%>
