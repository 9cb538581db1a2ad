/*
 * Plain mutable holder for one subcategory, filled either field by field after the empty
 * constructor or copied from a DTSubCategoria.
 */
package app.finance.dao;

import com.fentavo.expenless.TiposDatos.DTSubCategoria;

public final class SubCategoria {
   public int subCategoriaId;
   public String nombre;
   public String descripcion;
   public String icono;
   public int categoriaId;
   public String color;
   public String colorLight;
   public String fsId;
   public boolean iconIsColorful;
   public boolean exclude;
   public int estado;

   /**
    * Every field keeps its Java default: null strings, zero ids, and false for both flags.
    */
   public SubCategoria() {
   }

   /**
    * Copies from DTSubCategoria. estado is not copied and stays 0.
    */
   public SubCategoria(final DTSubCategoria subCategoria) {
      // Copies the ten values straight from the getters with no checks or defaults, so any null
      // string in the source stays null here.
      this.subCategoriaId = subCategoria.getSubCategoriaId();
      this.nombre = subCategoria.getSubCategoriaNombre();
      this.descripcion = subCategoria.getSubCategoriaDescripcion();
      this.icono = subCategoria.getSubCategoriaIcono();
      this.categoriaId = subCategoria.getSubCategoriaCategoriaId();
      this.color = subCategoria.getSubCategoriaColor();
      this.colorLight = subCategoria.getSubCategoriaColorLight();
      this.fsId = subCategoria.getSubCategoriaFSId();
      this.iconIsColorful = subCategoria.isSubCategoriaIconIsColorful();
      this.exclude = subCategoria.isSubCategoriaExclude();
   }

   // Leaves every field at its default; the argument is not used.
   public SubCategoria(final int i) {
   }
}
